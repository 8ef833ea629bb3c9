/*
 * Request body holding the phone number and the SMS code; the code stays empty when only a code is
 * being requested.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.entity

class SmsLoginDto(
        var phone: String = "",
        var code: String = ""
)
