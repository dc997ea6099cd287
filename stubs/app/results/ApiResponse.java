// Stand-in for the Twitter kit's Result under the name the review screen uses: data is the session.
package app.results;

public class ApiResponse {
    public final Object data;

    public ApiResponse(Object data) {
        this.data = data;
    }
}
