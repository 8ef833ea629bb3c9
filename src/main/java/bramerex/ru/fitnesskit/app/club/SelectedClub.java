package bramerex.ru.fitnesskit.app.club;

import io.realm.RealmObject;

/**
 * The single row that holds the selected club.
 */
public class SelectedClub extends RealmObject {

    private Club club;

    public SelectedClub() {}

    public SelectedClub(Club club) {
        this.club = club;
    }

    public Club getClub() {
        return club;
    }

    public void setClub(Club club) {
        this.club = club;
    }
}
