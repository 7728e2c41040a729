// Stand-in for javax.inject.Provider under another renamed package (PerfComponentProvider): the same interface as p9.Provider.
package inject;

public interface Provider extends p9.Provider {
}
