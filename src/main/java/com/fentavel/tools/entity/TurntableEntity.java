/*
 * Holds one stored turntable as a serializable value: an id that may be null, a title and its
 * content. The two-argument constructor leaves id null; the three-argument one sets it.
 */
package com.fentavel.tools.entity;

import java.io.Serializable;

/**
 * A stored turntable: its title and its items joined with commas.
 */
public class TurntableEntity implements Serializable {
    /**
     * A fixed UID keeps instances serialized earlier readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so "no id" is null rather than 0.
     */
    private Long id;

    private String title;

    private String content;

    public TurntableEntity(Long id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public TurntableEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
