// Stand-in for AndEngine's TMXTiledMap: an Entity holding the map's layers, and its object groups.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;

public class TMXTiledMap extends Entity {
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	TMXTiledMap(final Element pMap) {
		final int tileWidth = Integer.parseInt(pMap.getAttribute("tilewidth"));
		final int tileHeight = Integer.parseInt(pMap.getAttribute("tileheight"));
		for (final Element element : children(pMap, "layer")) {
			final TMXLayer layer = new TMXLayer(Integer.parseInt(element.getAttribute("width")) * tileWidth,
					Integer.parseInt(element.getAttribute("height")) * tileHeight);
			mTMXLayers.add(layer);
			attachChild(layer);
		}
		for (final Element element : children(pMap, "objectgroup")) {
			mTMXObjectGroups.add(new TMXObjectGroup(element));
		}
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return mTMXObjectGroups;
	}

	/** The element's own children of that tag, in file order. */
	static ArrayList<Element> children(final Element pParent, final String pTag) {
		final ArrayList<Element> children = new ArrayList<Element>();
		for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && pTag.equals(node.getNodeName())) {
				children.add((Element) node);
			}
		}
		return children;
	}

	/** The <property> entries of the element's own <properties>. */
	static ArrayList<TMXProperty> properties(final Element pParent) {
		final ArrayList<TMXProperty> properties = new ArrayList<TMXProperty>();
		for (final Element group : children(pParent, "properties")) {
			for (final Element property : children(group, "property")) {
				properties.add(new TMXProperty(property.getAttribute("name"), property.getAttribute("value")));
			}
		}
		return properties;
	}
}
