package stubserver;

/**
 * Part of the stand-in backend server: an error reply. The body is {"error": key, "message": ...},
 * which the app reads as model.ApiError; the key is a dictionary key the app translates.
 */
final class ApiException extends Exception {

    final int status;
    final String key;

    ApiException(int status, String key, String message) {
        super(message);
        this.status = status;
        this.key = key;
    }

    static ApiException badRequest(String key, String message) {
        return new ApiException(400, key, message);
    }

    static ApiException notFound(String key, String message) {
        return new ApiException(404, key, message);
    }
}
