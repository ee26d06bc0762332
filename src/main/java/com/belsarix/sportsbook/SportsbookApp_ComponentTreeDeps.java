/*
 * Empty marker class with no members; nothing in it runs.
 */
package com.belsarix.sportsbook;

public final class SportsbookApp_ComponentTreeDeps {
}
