/*
 * A notification record that Realm stores, keyed by id, whose JSON "description" field Gson maps
 * onto text. Each constructor first sets empty strings and false flags, so the four-argument form
 * gives an unread, undeleted message.
 */
package bramerex.ru.fitnesskit.modules.messages.model.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Message extends RealmObject {

    @PrimaryKey
    public int id;
    public String title;
    @SerializedName("description")
    public String text;
    public String date;
    public boolean isRead;
    public boolean isDeleted;

    public Message() {
        this.title = "";
        this.text = "";
        this.date = "";
        this.isRead = false;
        this.isDeleted = false;
    }

    /**
     * The body parameter is stored in text. The arguments overwrite the defaults, so a null
     * argument still leaves a null field.
     */
    public Message(int id, String title, String body, String date, boolean isRead,
                   boolean isDeleted) {
        this.title = "";
        this.text = "";
        this.date = "";
        this.isRead = false;
        this.isDeleted = false;

        this.id = id;
        this.title = title;
        this.text = body;
        this.date = date;
        this.isRead = isRead;
        this.isDeleted = isDeleted;
    }

    public Message(int id, String title, String body, String date) {
        this(id, title, body, date, false, false);
    }
}
