/*
 * Lists VAST error conditions, each carrying the numeric code that VastErrorHolder stores and
 * logs. NONE, with code 0, means no error has been recorded yet.
 */
package vast;

public enum VastError {

    NONE(0),
    // XML Parsing
    XML_PARSING_ERROR(100),
    VAST_SCHEMA_VALIDATION_ERROR(101),
    VAST_VERSION_OF_RESPONSE_NOT_SUPPORTED(102),
    // Wrapper
    GENERAL_WRAPPER_ERROR(300),
    WRAPPER_LIMIT_REACHED(302),
    NO_ADS_VAST_RESPONSE_AFTER_ONE_OR_MORE_WRAPPERS(303),
    // General Linear
    GENERAL_LINEAR_ERROR(400),
    FILE_NOT_FOUND(401),
    TIMEOUT_OF_MEDIAFILE_URI(402),
    CANNOT_FIND_MEDIAFILE(403),
    PROBLEM_DISPLAYING_MEDIAFILE(405),
    // Companion Ads
    GENERAL_COMPANIONADS_ERROR(600),
    UNABLE_TO_FETCH_COMPANIONADS_OR_RESOURCE(603),
    CANNOT_FIND_COMPANION_RESOURCE_WITH_SUPPORTED_TYPE(604),
    // Undefined
    UNDEFINED_ERROR(900),
    // VPAID
    GENERAL_VPAID_ERROR(901);

    public final int code;

    VastError(int code) {
        this.code = code;
    }
}
