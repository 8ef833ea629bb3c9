package bramerex.ru.fitnesskit.modules.analysis.model.entity

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Class for storing analysis in the database
 */
open class Analysis : RealmObject() {

    /**
     * Gson reads this field from the JSON key "file", so renaming the Kotlin property does not
     * change the wire format.
     */
    @SerializedName("file")
    private lateinit var fileUrl: String

    private lateinit var title: String

    /**
     * Init analysis with empty data
     */
    init {
        // Both lateinit fields are filled here so the getters never throw, even for objects built
        // without a JSON body.
        title = ""
        fileUrl = ""
    }

    /**
     * Get title
     */
    fun getTitle(): String = title

    /**
     * Set title
     */
    fun setTitle(text: String) {
        title = text
    }

    /**
     * Get file url
     */
    fun getFileUrl(): String = fileUrl

    /**
     * Set file url
     */
    fun setFileUrl(url: String) {
        fileUrl = url
    }

}
