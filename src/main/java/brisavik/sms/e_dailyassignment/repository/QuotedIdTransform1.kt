/*
 * Wraps a string in single quotes, so abc becomes 'abc'.
 */
package brisavik.sms.e_dailyassignment.repository

internal object QuotedIdTransform1 : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = "'$it'"
}
