/*
 * Holds one menu category: its header text and the list of child entry keys, both returned exactly
 * as they were passed to the constructor.
 */
package lv.smoothy.thenetworkhandbook.menu;

import java.util.List;

public class MenuGroup
{
	private String header;
	private List<String> children;

	public MenuGroup(String header, List<String> children)
	{
		this.header = header;
		this.children = children;
	}

	public String getHeader()
	{
		return header;
	}

	public List<String> getChildren()
	{
		return children;
	}
}
