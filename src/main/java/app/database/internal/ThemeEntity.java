package app.database.internal;

/**
 * Row of THEME_ENTITY: a note theme's id, type and JSON.
 */
public class ThemeEntity {

    public String id;

    public Integer type;

    public String theme;

    public ThemeEntity(String id, Integer type, String theme) {
        this.id = id;
        this.type = type;
        this.theme = theme;
    }

    public ThemeEntity() {
    }
}
