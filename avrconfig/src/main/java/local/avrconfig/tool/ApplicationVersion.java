/*
 * Supplies the version text by looking up the Application.version resource for this class through
 * the given application's context each time toString is called.
 */
package local.avrconfig.tool;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * アプリケーションバージョン表示用オブジェクト
 */
public class ApplicationVersion {
	
	/**
	 * コンストラクタ
	 * @param application アプリケーション
	 */
	public ApplicationVersion(Application application) {
		this.application = application;
	}
	
	/**
	 * バージョンを文字列で取得する
	 */
	@Override
	public String toString() {
		ResourceMap rm = application.getContext().getResourceMap(getClass());
		return rm.getString("Application.version");
	}
	
	private final Application application;
	
}
