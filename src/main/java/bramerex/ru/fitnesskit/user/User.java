package bramerex.ru.fitnesskit.user;

/**
 * The logged-in user, held in memory for the whole process. UserManager fills it from the stored
 * UserDto and DB.persistUser writes it back. Callers reach it as User.instance,
 * User.getInstance() or User.Companion.getInstance(), and set fields directly or by setter.
 */
public class User {

    /**
     * Created eagerly: its fields hold empty strings and authenticated is false until
     * UserManager.constructUser fills them.
     */
    public static final User instance = new User();

    public String name = "";
    public String lastName = "";
    public String gender = "";
    public String imageURL = "";
    public String email = "";
    public String role = "";
    public String birthDate = "";
    /**
     * isAuthenticated and setAuthenticated let Kotlin use this as the property isAuthenticated.
     */
    public boolean authenticated = false;

    public static User getInstance() {
        return instance;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Lets callers write User.Companion.getInstance(); it returns the same instance.
     */
    public static final class Companion {
        public static User getInstance() {
            return instance;
        }
    }
}
