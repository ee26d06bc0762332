// Stand-in for the made-up "typography" package (font loading, not served): the members the merged classes call.
package typography

interface FontLoader
