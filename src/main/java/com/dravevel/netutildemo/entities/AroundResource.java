/*
 * Holds one nearby resource's id, name, type, address and distance, all kept as strings. name is
 * the only field with a getter, and toString renders every field in quotes for logging.
 */
package com.dravevel.netutildemo.entities;

/**
 * 周边资源(景点、酒店等)
 */
public class AroundResource {
    private String id;
    private String name;
    private String resourceType;
    private String address;
    /**
     * Distance is a String, not a number, so sorting or comparing by it needs parsing first.
     */
    private String distance;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "AroundResource{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", resourceType='" + resourceType + '\'' +
                ", address='" + address + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
