package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class Winery {
    private Long id;
    private String name;
    private Integer status;

    public Winery() {
    }

    public Winery(Long id, String name, Integer status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
