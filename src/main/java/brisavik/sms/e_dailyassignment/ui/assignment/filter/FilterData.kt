/*
 * Declares an empty class with no fields or behavior.
 */
package brisavik.sms.e_dailyassignment.ui.assignment.filter

class FilterData
