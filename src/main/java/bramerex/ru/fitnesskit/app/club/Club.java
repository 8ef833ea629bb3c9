/*
 * Realm-persisted record of one fitness club's contact, social, location and display data, keyed
 * by its integer id. The no-argument constructor leaves the string fields at their empty-string
 * defaults, and the full constructor sets every field from its arguments. equals and hashCode use
 * the same set of fields, which leaves out ofertaUrl, so two clubs differing only in that URL are
 * equal and hash alike.
 */
package bramerex.ru.fitnesskit.app.club;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Club extends RealmObject {

    /**
     * Realm primary key, so id must be unique among stored clubs.
     */
    @PrimaryKey
    public int id;
    public String name = "";
    public String address = "";
    public String vkPostHeader = "";
    public String vkNewsDomain = "";
    public String instagramDomain = "";
    public String website = "";
    public String displayText = "";
    public String phoneNumberFormatted = "";
    public String workTime = "";
    public String ofertaUrl = "";
    public double latitude = 0.0;
    public double longitude = 0.0;
    public int contactsLineImage = 0;

    public Club() {}

    /**
     * Argument order differs from field order: ofertaUrl comes last, after contactsLineImage, so
     * positional calls must follow this signature.
     */
    public Club(int id, String name, String address, String vkPostHeader, String vkNewsDomain,
                String instagramDomain, String website, String displayText,
                String phoneNumberFormatted, String workTime, double latitude, double longitude,
                int contactsLineImage, String ofertaUrl) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.vkPostHeader = vkPostHeader;
        this.vkNewsDomain = vkNewsDomain;
        this.instagramDomain = instagramDomain;
        this.website = website;
        this.displayText = displayText;
        this.phoneNumberFormatted = phoneNumberFormatted;
        this.workTime = workTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.contactsLineImage = contactsLineImage;
        this.ofertaUrl = ofertaUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs every compared field to match, not just id. Only instagramDomain is
        // null-checked; the other strings are dereferenced directly, so a null in one of them on
        // this object throws NullPointerException.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Club club = (Club) o;

        if (id != club.id) return false;
        // Double.compare rather than == makes NaN equal NaN and 0.0 differ from -0.0, matching the
        // bit-based hashing below.
        if (Double.compare(club.latitude, latitude) != 0) return false;
        if (Double.compare(club.longitude, longitude) != 0) return false;
        if (contactsLineImage != club.contactsLineImage) return false;
        if (!name.equals(club.name)) return false;
        if (!address.equals(club.address)) return false;
        if (!vkPostHeader.equals(club.vkPostHeader)) return false;
        if (!vkNewsDomain.equals(club.vkNewsDomain)) return false;
        if (instagramDomain != null ? !instagramDomain.equals(club.instagramDomain) : club.instagramDomain != null)
            return false;
        if (!website.equals(club.website)) return false;
        if (!displayText.equals(club.displayText)) return false;
        if (!phoneNumberFormatted.equals(club.phoneNumberFormatted)) return false;
        return workTime.equals(club.workTime);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Standard 31-multiplier chain; for example id 1 with an empty name gives 31 * 1 + 0 = 31
        // after the name step.
        result = id;
        result = 31 * result + name.hashCode();
        result = 31 * result + address.hashCode();
        result = 31 * result + vkPostHeader.hashCode();
        result = 31 * result + vkNewsDomain.hashCode();
        result = 31 * result + (instagramDomain != null ? instagramDomain.hashCode() : 0);
        result = 31 * result + website.hashCode();
        result = 31 * result + displayText.hashCode();
        result = 31 * result + phoneNumberFormatted.hashCode();
        result = 31 * result + workTime.hashCode();
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64-bit pattern into an int by xoring its high and low halves; 0.0 contributes
        // 0, while -0.0 (bits 0x8000000000000000) folds to 0x80000000.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + contactsLineImage;
        return result;
    }
}
