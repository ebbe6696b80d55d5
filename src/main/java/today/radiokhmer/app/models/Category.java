package today.radiokhmer.app.models;

import java.io.Serializable;

/**
 * A book category, or a home section whose books are listed by location.
 */
public class Category implements Serializable {

    private String id = "";
    private String name = "";
    private String image = "";
    /**
     * "category" lists the books of this id; any other value lists them by location.
     */
    private String type = "category";

    public Category(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    /**
     * Any type other than "category" makes the section list its books by location; the
     * three-argument constructor keeps "category".
     */
    public Category(String id, String name, String image, String type) {
        this(id, name, image);
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
