/*
 * Pairs a payload with a Status and an optional message. Each factory fixes which fields are
 * filled: success and loading carry no message, and logout carries neither data nor message.
 */
package brisavik.sms.e_dailyassignment

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(data: T?, message: String?): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)

        }

        fun <T> logout(): Resource<T> {
            return Resource(Status.LOGOUT, null, null)
        }
    }
}
