/*
 * Defines a single-method contract that builds an HttpResponse from a URL, numeric arguments and a
 * map.
 */
package http;

import response.HttpResponse;

import java.util.Map;

public interface ResponseFactory {
    HttpResponse create(String url, int length, int index , int flag, Map obj);
}
