// Stand-in for AndEngine's TMXLoader: parses a TMX map from the assets into layers and object groups; tiles are not drawn.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * Both managers are ignored here; AndEngine's loader uses them to build tileset textures and
	 * layer buffers.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			return new TMXTiledMap(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (final Exception e) {
			throw new TMXLoadException(e);
		}
	}
}
