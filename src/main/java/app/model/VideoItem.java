/*
 * Holds the absolute file path of one status video for the grid adapter.
 */
package app.model;

public class VideoItem {
    public String path;

    public VideoItem(String path, String name) {
        this.path = path;
    }
}
