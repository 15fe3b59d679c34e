package com.kathline.library.content;

/**
 * Stand-in for the file scanner library's file entry: path and size of a found
 * file.
 */
public class ZFileBean {
    private final String path;
    private final long size;

    public ZFileBean(String path, long size) {
        this.path = path;
        this.size = size;
    }

    /** The file's path. */
    public String getFilePath() {
        return path;
    }

    /** The file's size in bytes. */
    public long getSize() {
        return size;
    }
}
