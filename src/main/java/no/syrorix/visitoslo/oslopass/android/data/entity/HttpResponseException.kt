/*
 * Exception that carries an integer response code and no message.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

class HttpResponseException(val responseCode: Int) : Exception()
