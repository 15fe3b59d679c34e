package com.kathline.library.content;

/**
 * Stand-in for the file scanner library's file entry (renamed names): path and size of a found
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
    public String I1I() {
        return path;
    }

    /** The file's size in bytes. */
    public long Ilil() {
        return size;
    }
}
