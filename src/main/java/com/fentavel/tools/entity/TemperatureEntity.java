/*
 * Serializable record of one temperature reading with its timestamp, stored by
 * TemperatureEntityDao in the TEMPERATURE_ENTITY table.
 */
package com.fentavel.tools.entity;

import java.io.Serializable;

public class TemperatureEntity implements Serializable {
    private static final long serialVersionUID = 8539487849007565702L;
    /**
     * Boxed so that null can mean not yet stored; the DAO binds it only when non-null and writes
     * the new row id back after an insert.
     */
    private Long id;

    private long time;

    private float temperature;

    /**
     * Leaves id null, so inserting this entity lets the database assign the key.
     */
    public TemperatureEntity(long time, float temperature) {
        this.time = time;
        this.temperature = temperature;
    }

    public TemperatureEntity(Long id, long time, float temperature) {
        this.id = id;
        this.time = time;
        this.temperature = temperature;
    }

    public TemperatureEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getTemperature() {
        return this.temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }


}
