// Stand-in for DivKit's JSON source: FailureException only carries it.
package json

interface JsonSource
