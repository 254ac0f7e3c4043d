/*
 * Static string tables for carrier service-term consent: three title arrays, one per language,
 * list the same three carriers in the same order, so one index picks one carrier in any language.
 */
package app.agreement;

/**
 * termKeywords and termPrompts each hold one entry per language, in the order simplified,
 * traditional, English.
 */
public class ServiceTerms {

  /**
   * 服务条款标题[簡體中文]
   */
  public static final String[] termTitlesSimplified = {
      "中国移动认证服务条款",
      "中国电信天翼账号服务条款",
      "中国联通认证服务协议"
  };

  /**
   * 服务条款标题[繁體中文]
   */
  public static final String[] termTitlesTraditional = {
      "中國移動認證服務條款",
      "中國電信天翼賬號服務條款",
      "中國聯通認證服務協議"
  };

  /**
   * 服务条款标题[英语]
   */
  public static final String[] termTitlesEnglish = {
      "China Mobile Authentication Service Term",
      "China Telecom Esurfing Account Service Terms",
      "China Unicom Certification Service Agreement",
  };

  /**
   * 服务条款名称中所包含的关键字
   */
  public static final String[] termKeywords = {
      "服务条款", "服務條款", "Service Term"
  };

  /**
   * 提示字符串
   */
  public static final String[] termPrompts = {
      "是否已经阅读并同意以下服务条款?\n",
      "是否已經閱讀並同意以下服務條款？\n",
      "Service Have you read and agreed to the following terms of service?\n",
  };
}
