/*
 * Immutable product name and type, compared by value; ClientInfo copies both strings when it is
 * built for a new ClientInfo row.
 */
package errorlog;

import java.util.Objects;

/**
 * 에러 로그에 기록할 제품 이름과 종류
 */
public final class ProductInfo {
  private final String productName;
  private final String productType;

  public ProductInfo(String productName, String productType) {
    this.productName = productName;
    this.productType = productType;
  }

  public final String getProductName() {
    return this.productName;
  }

  public final String getProductType() {
    return this.productType;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ProductInfo) {
        // Objects.equals treats two null names or two null types as equal.
        if (Objects.equals(this.productName, ((ProductInfo)other).productName) && Objects.equals(this.productType, ((ProductInfo)other).productType)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Same 31-based combination as LogEntry, e.g. both fields null give 0.
    int result = this.productName != null ? this.productName.hashCode() : 0;
    return result * 31 + (this.productType != null ? this.productType.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ELProduct(productName=" + this.productName + ", productType=" + this.productType + ")";
  }
}
