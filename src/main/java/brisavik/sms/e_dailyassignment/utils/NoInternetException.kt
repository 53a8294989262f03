package brisavik.sms.e_dailyassignment.utils

import java.io.IOException

/**
 * #NoInternetException class to show exception for no internet connection
 * */
class NoInternetException: IOException {
    /**
     * Mirrors IOException's four constructors so any form of it can be raised.
     */
    constructor()
    constructor(message:String):super(message)
    constructor(message:String,cause:Throwable):super(message,cause)
    constructor(cause: Throwable):super(cause)
}
