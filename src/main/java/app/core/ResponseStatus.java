/*
 * Holds a numeric response code and a debug message, and renders them as text. Building goes
 * through a builder returned by create.
 */
package app.core;

public final class ResponseStatus
{
    public int responseCode;
    public String debugMessage;

    public static ResponseStatusBuilder create()
    {
        ResponseStatusBuilder responseStatusBuilder;
        (responseStatusBuilder = new ResponseStatusBuilder()).debugMessage = "";
        return responseStatusBuilder;
    }

    @Override
    public String toString()
    {
        final int responseCode = this.responseCode;

        ResponseCode code;

        // Codes missing from the lookup map fall back to RESPONSE_CODE_UNSPECIFIED, so an unknown
        // number still prints a named code.
        if (!ResponseCode.codes.containsKey(responseCode)) {
            code = ResponseCode.RESPONSE_CODE_UNSPECIFIED;
        } else {
            code = ResponseCode.codes.get(responseCode);
        }

        return "Response Code: " + code.toString() + ", Debug Message: " + this.debugMessage;
    }
}
