package app.api2

/**
 * The status code and body of an ad server's answer.
 */
class ApiResponse(val code: Int, val body: ByteArray?)
