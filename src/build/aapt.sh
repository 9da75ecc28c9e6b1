#!/usr/bin/env bash
# Unpacks each AAR (its classes into target/classes), makes R and the resource table with aapt,
# and tells Robolectric where they are. Arguments: the target folder, framework-res.apk.
set -e
base=$(cd "$(dirname "$0")/../.." && pwd)
cd "$1"
mkdir -p classes generated-sources/r test-classes/com/android/tools assets
res=(); pkgs=()
for aar in aars/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$2" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.torlalin.wasaver\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" "$PWD/assets" > test-classes/com/android/tools/test_config.properties
