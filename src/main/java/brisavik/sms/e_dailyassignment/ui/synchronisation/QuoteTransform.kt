package brisavik.sms.e_dailyassignment.ui.synchronisation

internal object QuoteTransform1 : Function1<String, CharSequence> {
    /**
     * Wraps the value in single quotes; for example, abc becomes 'abc'.
     */
    override fun invoke(it: String): CharSequence {
        return "\'$it\'"
    }

}
