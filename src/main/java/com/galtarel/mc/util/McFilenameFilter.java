package com.galtarel.mc.util;

import java.io.File;
import java.io.FilenameFilter;

public final class McFilenameFilter implements FilenameFilter {
  /**
   * '*' matches any run of characters and c_wildCard matches exactly one.
   */
  private String[] i_filters;
  private boolean i_caseSensitive = false;
  private static char c_wildCard = '?';


  /**
   * Creates a filename filter for use in java.io.
   *
   * @param p_filters		An array of strings containing filenames with
   *				optional wildcard characters.
   */
  public McFilenameFilter(String[] p_filters) {
	i_filters = p_filters;
  }

  /**
   * Creates a filename filter for use in java.io.
   *
   * @param p_filters		An array of strings containing filenames with
   *				optional wildcard characters.
   * @param p_caseSensitive	If true filters are case dependent.
   */
  public McFilenameFilter(String[] p_filters, boolean p_caseSensitive) {
	i_filters = p_filters;
	i_caseSensitive = p_caseSensitive;
  }

  /**
   * Creates a filename filter for use in java.io.
   *
   * @param p_filter		A string containing filenames with
   *				optional wildcard characters.
   */
  public McFilenameFilter(String p_filter) {
	i_filters = new String[1];
	i_filters[0] = p_filter;
  }

  /**
   * Creates a filename filter for use in java.io.
   *
   * @param p_filter		A string containing filenames with
   *				optional wildcard characters.
   * @param p_caseSensitive	If true filters are case dependent.
   */
  public McFilenameFilter(String p_filter, boolean p_caseSensitive) {
	i_filters = new String[1];
	i_filters[0] = p_filter;
	i_caseSensitive = p_caseSensitive;
  }

  /**
   * Check if a filename is accepted by one of the filters.
   *
   * @param p_dir	The directory that we are filtering.
   * @param p_filename  The filename that we are checking.
   * @return boolean	If one or more of the filters is pased by the file
   *			then true is returned.
   */
  public boolean accept(File p_dir, String p_filename) {
	// A missing or nonexistent directory rejects every name.
	if (p_dir==null)
		return(false);
	if (!p_dir.exists())
		return(false);
	for (int i=0; i<i_filters.length; i++) {
		if (!i_caseSensitive) {
			// Case is ignored by upper-casing both sides. The constructors without a flag leave
			// matching case-insensitive.
			if (accept(i_filters[i].toUpperCase(), p_filename.toUpperCase()))
				return(true);
		} else {
			if (accept(i_filters[i], p_filename))
				return(true);
		}
	}
	return(false);
  }

  /**
   * Check if a filename is accepted by filter.
   *
   * @param p_filter	The filter.
   * @param p_filename	The name of the file that we shall check if the
   *			filter accepts.
   * @return boolean		The method return true if the filter accepts
   *			the filename.
   */
  private boolean accept(String p_filter, String p_filename)  {
	int filterPos=0;
	int start;
	int end;
	int current=0;
	int i, j;
	int fj;
	boolean match;

loop:
	while(true) { 
		// Each pass handles one literal segment between '*'s. start is its first character and end
		// is the next '*' or the end of the filter.
		start=nextNonAst(p_filter, filterPos);
		if (start<0) break loop;
		end=nextAst(p_filter, start+1);
		filterPos=end;
		// A segment at the very start of the filter must match the start of the name.
		if (start==0) {
			for (i=0; i<end; i++) {
				if (i>=p_filename.length()) return(false);
				if(p_filename.charAt(i)!=p_filter.charAt(i) &&
					c_wildCard!=p_filter.charAt(i)) return(false);
			}
			current+=end;
			continue;
		}
		match=false;
		for (i=current; i<p_filename.length(); i++){
			if (p_filename.charAt(i)==p_filter.charAt(start) ||
				c_wildCard==p_filter.charAt(start)){
				match=true;
				for (j=1; (fj=i+j)<p_filename.length()
						  && j<end-start; j++) {
					if ((p_filename.charAt(fj))!=p_filter.charAt(start+j) &&
						c_wildCard!=p_filter.charAt(start+j)){
						match=false;
						break;
					}
				}
				// A segment cut off by the end of the name is no match.
				if (j<end-start) match=false;
				// A last segment without '*' after it must end the name.
				if (end==p_filter.length() && fj<p_filename.length()) match=false;
				if (match){
					current=fj;
					break;
				}
			}
		}
		if (!match) return(false);
	}
	// if "abc*" or "abc?*"?
	if (current<p_filename.length() ) {
		if (p_filter.charAt(p_filter.length()-1)=='*') return(true);
		return(false);
	}
	return(true);
  }

  /**
   * Find and "*" in the filter.
   *
   * @param p_filter	The filter.
   * @param p_from	The position where the search will be started.
   */
  private static int nextAst(String p_filter, int p_from) {
    for (int i=p_from; i<p_filter.length(); i++) {
	if (p_filter.charAt(i)=='*') return(i);
    }
    // Returning the length lets a last segment without '*' run to the end of the filter.
    return(p_filter.length()); // no further '*'
  }

  /**
   * Find and something else than "*" in the filter.
   *
   * @param p_filter	The filter.
   * @param p_from	The position where the search will be started.
   */
  private static int nextNonAst(String p_filter, int p_from) {
    for (int i=p_from; i<p_filter.length(); i++) {
	if (p_filter.charAt(i)!='*') return(i);
    }
    // -1 means only '*' remain, which ends the segment loop.
    return(-1);
  }

  /**
   * Test procedure: lists the files in a directory that match a filter.
   */
  public static void main(String[] args) {
	if (args.length>1) {
		System.out.println("Filter = "+args[0]);
		System.out.println("Files = "+args[1]);
		File f = new File(args[1]);
		// args[0] is the filter, matched case-sensitively, and args[1] is the directory.
		String[] s = f.list(new McFilenameFilter(args[0], true));
		for (int i=0; s!=null && i<s.length; i++) {
			System.out.println(s[i]);
		}
	}
  }
}
