package bramerex.ru.fitnesskit.modules.messages.presenter;

/**
 * A notification message as shown in the list; date is the display string.
 */
public class MessageData {

    /**
     * Fields are public and mutable, so isRead and isDeleted can change after construction.
     */
    public int id;
    public String title;
    public String description;
    public String date;
    public boolean isRead;
    public boolean isDeleted;

    public MessageData(int id, String title, String description, String date, boolean isRead,
                       boolean isDeleted) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
        this.isRead = isRead;
        this.isDeleted = isDeleted;
    }
}
