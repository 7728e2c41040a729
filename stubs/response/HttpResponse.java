// Stand-in for the HTTP response ResponseFactory builds (library internal, source unknown; only its type is used).
package response;

public interface HttpResponse {
}
