/*
 * Sends edited profile fields to the user-data API as multipart parts and, on success, copies them
 * into the shared User.instance and persists it through the user manager. submitUser builds the
 * parts, runs the request on a new thread and reports the outcome to the output on the main
 * thread. requestUserData synchronously reads User.instance back into a UserData for the
 * presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor

import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.UserDto
import bramerex.ru.fitnesskit.network.HttpErrorCodes
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.user.UserManager
import retrofit2.Response

class UserInputDataInteractorImpl(
        db: DB,
        val userManager: UserManager
) : UserInputDataInteractor(db) {

    companion object {
        var TAG: String = "InputDataInteractor"
            private set
    }

    override fun submitUser(user: UserData) {
        var imagePart: MultipartBody.Part? = null
        // No image part is sent unless the image changed; imagePart stays null and the API receives
        // no file.
        if (user.imageChanged) {
            val imageFile = RequestBody.create(MediaType.parse("image/*; charset=UTF-8"), user.image)
            // The upload name joins name, last name and the current millis, e.g.
            // A_B_1700000000000.jpg, so it varies with call time.
            imagePart = MultipartBody.Part.createFormData("image", "${user.name}_${user.lastName}_${System.currentTimeMillis()}.jpg", imageFile)
        }
        val name = RequestBody.create(MediaType.parse("text; charset=UTF-8"), user.name)
        val lastName = RequestBody.create(MediaType.parse("text; charset=UTF-8"), user.lastName)
        val gender = RequestBody.create(MediaType.parse("text; charset=UTF-8"), user.gender)
        // Email and birth date stay null when empty and are passed as absent parts, while name,
        // last name and gender are always sent even if blank.
        var email: RequestBody? = null
        var birthDate: RequestBody? = null
        if (user.email.isNotEmpty()) email = RequestBody.create(MediaType.parse("text; charset=UTF-8"), user.email)
        var birthDateString = user.birthDate
        if (birthDateString.isNotEmpty()) {
            // dd.MM.yyyy -> yyyy-MM-dd
            val splitted = birthDateString.split(".")
            // Expects at least three dot-separated pieces: '05.03.1990' splits to [05, 03, 1990]
            // and becomes '1990-03-05'.
            birthDateString = "${splitted[2]}-${splitted[1]}-${splitted[0]}"
            birthDate = RequestBody.create(MediaType.parse("text; charset=UTF-8"), birthDateString)
        }
        val responseObservable: Observable<Response<UserDto>> =
                ServiceFactory.getUserDataApiService()
                        .changeUserData(imagePart, name, lastName, gender, email, birthDate)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
        // onError receives exceptions such as network failures; non-success HTTP replies arrive in
        // onNext as a Response and are sorted by status code.
        responseObservable.subscribeBy(
                onError = {
                    interactorOutput.errorChangeUserData()
                    ErrorHandler().handle(it)
                },
                onNext = {
                    if (it.isSuccessful) {
                        // Saving happens before success is reported, so the presenter's navigation
                        // already sees the updated User.instance.
                        saveUser(user, it.body())
                        interactorOutput.successChangeUserData()
                    } else if (it.code() == HttpErrorCodes.NOT_AUTHORIZED) {
                        // On the not-authorized code the stored user is marked unauthenticated and
                        // persisted, and the presenter then routes to SMS login.
                        User.instance.authenticated = false
                        userManager.persistUser()
                        interactorOutput.authFailed()
                        Log.e(TAG, "authentication failed")
                    } else {
                        interactorOutput.errorChangeUserData()
                        Log.e(TAG, it.toString())
                        ErrorHandler().handle(it.errorBody()?.string())
                    }
                }
        )
    }

    /**
     * Builds a new UserData from User.instance; image bytes stay empty and imageChanged stays
     * false, so only imageUrl describes the picture.
     */
    override fun requestUserData() {
        val userData = UserData()
        with(userData) {
            name = User.instance.name
            lastName = User.instance.lastName
            gender = User.instance.gender
            email = User.instance.email
            birthDate = User.instance.birthDate
            imageUrl = User.instance.imageURL
        }
        interactorOutput.receivedUserData(userData)
    }

    /**
     * Stores the values the user entered, not the server's echo; only imageURL comes from the
     * response, and the old URL is kept when the body or its imageURL is null.
     */
    private fun saveUser(user: UserData, responseUser: UserDto?) {
        User.instance.name = user.name
        User.instance.lastName = user.lastName
        User.instance.gender = user.gender
        User.instance.email = user.email
        User.instance.birthDate = user.birthDate
        User.instance.imageURL = responseUser?.imageURL ?: User.instance.imageURL
        userManager.persistUser()
        userManager.constructUser()
    }
}
