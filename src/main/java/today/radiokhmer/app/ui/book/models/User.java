/*
 * Holds a book author's id, name and description as given at construction; only the name can be
 * read back.
 */
package today.radiokhmer.app.ui.book.models;

import java.io.Serializable;

/**
 * A book's author.
 */
public class User implements Serializable {

    private String id = "";
    private String name = "";
    private String description = "";

    public User(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }
}
