// Stand-in for the viewport of an outside column-browser component that reaches the program only under obfuscated
// names (a.a.a.d): a plain Swing viewport.
package a.a.a;

import javax.swing.JViewport;

public class d extends JViewport {
}
