/*
 * Function object that wraps its input in single quotes: abc becomes 'abc'.
 */
package brisavik.sms.e_dailyassignment.ui.synchronisation

internal object QuoteTransform : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return "'$it'"
    }

}
