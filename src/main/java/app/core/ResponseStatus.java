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

        ResponseCode k;

        // Codes missing from the map print as RESPONSE_CODE_UNSPECIFIED instead of failing.
        if (!ResponseCode.codes.containsKey(responseCode)) {
            k = ResponseCode.RESPONSE_CODE_UNSPECIFIED;
        } else {
            k = ResponseCode.codes.get(responseCode);
        }

        return "Response Code: " + k.toString() + ", Debug Message: " + this.debugMessage;
    }
}
