package today.radiokhmer.app.models;

import java.io.Serializable;

/**
 * One tab of the main screen as the settings call lists it: its title and the page it displays.
 */
public class Type implements Serializable {

    private String id = "";
    private String type = "";
    private String display = "";
    /**
     * Which of a station's live lists is opened; set by MediaListActivity, 0 by default.
     */
    private int position = 0;

    public Type(String id, String type, String display) {
        this.id = id;
        this.type = type;
        this.display = display;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDisplay() {
        return display;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
