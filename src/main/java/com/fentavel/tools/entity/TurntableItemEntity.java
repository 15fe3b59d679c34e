package com.fentavel.tools.entity;

/**
 * One editable item of a turntable; an empty name is a blank row.
 */
public class TurntableItemEntity {

    private String name;

    public TurntableItemEntity() {
    }

    public TurntableItemEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
