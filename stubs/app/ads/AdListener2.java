// Stand-in for an ad SDK listener type (closed mediation SDK, not served); the app calls none of its members.
package app.ads;

public interface AdListener2 {
}
