/*
 * Holds the page, type and search text of a search request, all as strings. The type is accepted
 * only as a TYPE constant and stored as its lowercase name, so TYPE.PEOPLE is kept as "people".
 */
package com.dorlato.yolo.model;

/**
 * Body of service/search. type holds the name of a TYPE.
 */
public class SearchUser {
    String page;
    String type;
    String search;

    public SearchUser(String page, TYPE type, String search) {
        this.page = page;
        // A null type throws NullPointerException here, just as it does in setType.
        this.type = type.getName();
        this.search = search;
    }

    public String getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type.getName();
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public enum TYPE {
        TOP("top"),
        PEOPLE("people"),
        TAGS("tags"),
        PLACES("places");

        private final String name;

        TYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
