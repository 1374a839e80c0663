// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: the members this app calls.
package me.yokeyword.fragmentation;

/**
 * A page of the Fragmentation stack.
 */
public interface ISupportFragment {

    /** true when the page handled the back press itself */
    boolean onBackPressedSupport();
}
