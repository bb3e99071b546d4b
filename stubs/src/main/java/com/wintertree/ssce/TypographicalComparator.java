// Stand-in for the Wintertree spelling engine's typing-error comparator (com.wintertree.ssce.TypographicalComparator):
// rates words by their edit distance (insert, delete, replace, swap of neighbours).
package com.wintertree.ssce;

public class TypographicalComparator implements WordComparator {
    public int compare(String a, String b) {
        a = a.toLowerCase();
        b = b.toLowerCase();
        int n = a.length(), m = b.length();
        if (n == 0 || m == 0)
            return n == m ? 100 : 0;
        int[][] d = new int[n + 1][m + 1];
        for (int i = 0; i <= n; i++)
            d[i][0] = i;
        for (int j = 0; j <= m; j++)
            d[0][j] = j;
        for (int i = 1; i <= n; i++) {
            for (int j = 1; j <= m; j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
                if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1))
                    d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
            }
        }
        return Math.max(0, 100 - 100 * d[n][m] / Math.max(n, m));
    }
}
