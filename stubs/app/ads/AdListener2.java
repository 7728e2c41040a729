// Stand-in for an ad mediation listener type that CallbackHub implements (no method is called through it).
package app.ads;

public interface AdListener2 {
}
