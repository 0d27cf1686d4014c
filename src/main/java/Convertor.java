/*
 * Repeatedly reads a source base, a destination base and a number through dialogs, converts the
 * number, and shows the result in a message dialog. The digits before the point are summed into a
 * double as powers of the source base, and the digits after it as negative powers. The whole part
 * is rewritten by repeated remainder and division, and the fraction by repeated multiplication by
 * the destination base, into a 40-character buffer.
 */
import javax.swing.JOptionPane;

public class Convertor {
	public static void main(String args[]){
		// The loop has no exit, and each pass starts with fresh arrays and totals.
		for (;;) {					

			String s="";
			char CONVTD[] = new char[100];
			char TEXT[] = new char[100];
			double TOTCONVA = 0 ;
			double TOTCONVB = 0;
			char CONVTD2[] = new char[100];
			int POWDET = -1;

			int t = 0;
			int K = 0;

			int FRACT[]= new int[100];
			int WHOLE[] = new int[100];
			int INTEG[] = new int[100];
			double CONVTDA[] = new double[100];
			String SOURCE;
			String BASE1;
			String BASE2;

			BASE1=JOptionPane.showInputDialog(" ENTER BASE 1");
			double SB = Integer.parseInt(BASE1);
			BASE2=JOptionPane.showInputDialog(" ENTER BASE 2");
			double DB = Double.parseDouble(BASE2);
			SOURCE=JOptionPane.showInputDialog(" SOURCE");
			String SV=SOURCE;
			SV=SV.toUpperCase();
			POWDET = SV.indexOf('.');
			// The ';' ends this if, so ".00" is always appended
			if (POWDET == -1);
			SV+=".00";
			// The padding zeros add fraction digits that contribute nothing to the value.
			SV+="000000000000000000";

			String SV2=SV;

			for (int i = 0; i < 100; i++) {
				TEXT[i] = '0';
			}
			for (int i = 0; i < SV2.length(); i++) {
				int intg= (int)SV2.charAt(i);
				if (intg >=97 && intg <=122){
					char d = (char) (SV2.charAt(i));
					SV2 .replace(SV.charAt(i),(char) (d - 32 ));
				}
			}

			for (int i = 0; i < SV2.length()-1; i++) {
				// In base 8, '8' (code 56) is at least 48 + 8, so it is flagged, but only a
				// message is printed and conversion continues.
				if (0 <= SB && 9 >= SB && SV2.charAt(i) >= 48 + SB){
					System. out. println("DIGITAL VIOLATION");

				}
				if (10 <= SB && SV2 .charAt(i) >= 55 + SB){
					System. out. println("DIGITAL VIOLATION");
				}
			}




			int PREC = 40;
			K = 0;
			TOTCONVA =0;
			TOTCONVB = 0;
			POWDET = SV2.indexOf('.');
			for (int i = 0; i < POWDET; i++) {
				char d = (char) (SV2.charAt(i));
				int intg = (int)d;
				if (intg >= 48 && intg <= 57 ){
					WHOLE[i] = (int)d - 48;}
				// Subtracting 55 maps 'A' to 10 through 'Z' to 35.
				if (intg >= 65 && intg <= 90 ){
					WHOLE[i]=(int)SV2.charAt(i) - 55;}


				// For "1A" in base 16, POWDET is 2, giving 1*16 + 10*1 = 26.
				TOTCONVA+=WHOLE[i]*Math.pow(SB, POWDET - 1- i);
				if (SV2.charAt(i) == '.') {
					break;
				}
			}

			for ( int i = POWDET + 1; i <  SV2.length() ; i++) {
				K = K + 1;

				int intg1 =  SV2.charAt(i);
				if (intg1 >= 48 && intg1 <= 57 ){
					FRACT[i] = intg1 - 48;}
				if (intg1 >= 65 && intg1 <= 90 ){
					FRACT[i] = intg1 - 55;}
				double P= Math.pow(SB , -K);
				TOTCONVB+=(FRACT[i]*P);
			}
			double LEFTA = TOTCONVA;

			// t becomes the highest digit index, for example 26 in base 2 lies in 16..31, so t =
			// 4.
			for(int i =0;	i < 40; i++) {
				if (0 <= LEFTA  && LEFTA <= DB - 1){
					t = i;
					break;
				}
				else if ((Math.pow(DB , i ) > LEFTA) || (LEFTA > Math.pow(DB , i  + 1) - 1)) {

				} else {
					t = i;
					break;
				}
			}
			int j;
			// Digits fill from index t downward, so 26 becomes 11010.
			for(j =t ; j>=0; j--) {
				CONVTDA[j] = LEFTA % DB;
				LEFTA = LEFTA - (LEFTA % DB);

				LEFTA = LEFTA / DB;

				if (CONVTDA[j] >= 0 && CONVTDA[j] <= 9)
					CONVTD[j] = (char)(CONVTDA[j] + 48);
				if (CONVTDA[j] >= 10 && CONVTDA[j] <= 35)
					CONVTD[j] = (char)(CONVTDA[j] + 55);
			}

			for( j =0; j< t + 1 ;j++){
				TEXT[j] = CONVTD[j];
			}
			int NEXT = t + 1;
			TEXT[NEXT] = '.';
			NEXT=NEXT+1;

			int T = 0;
			// For 0.5 to base 2, the first step gives digit 1 and leaves 0, and the second gives 0
			// and breaks with T = 2.
			for (j = 0; j < PREC; j++) {
				double PROD = TOTCONVB * DB;
				INTEG[j] = (int) PROD;
				T++;
				if (INTEG[j] >= 0 && INTEG[j] <= 9)
					CONVTD2[j] = (char) (INTEG[j] + 48);
				if (INTEG[j] >= 10 && INTEG[j] <= 35)
					CONVTD2[j] = (char) (INTEG[j] + 55);
				if (TOTCONVB - INTEG[j] == 0)
					break;
				TOTCONVB = DB * TOTCONVB - INTEG[j];
				}
			// Only T - 1 digits are copied, so 0.5 yields ".1".
			for ( j = 0; j < T - 1; j++) {
				TEXT[NEXT + j ] = CONVTD2[j];
				
			}
			for (int i = NEXT + j; i < 40 ; i++) {
				TEXT[i] = ' ';
			}
			// A point followed directly by padding is blanked, leaving an integer result.
			for (j = 0; j < 39; j++) {
				if (TEXT[j] == '.' && TEXT[j+1] == ' ') {
					TEXT[j] = ' ';
					break;

				}

			}
			for(j=0;j<40;j++){
				s+=TEXT[j];
				}
			System.out.print(s);
			JOptionPane.showMessageDialog (null, ("BASE 1 --->    (" + (int)SB + ")" + "      to    BASE 2 ---->    (" + (int)DB + ") " + " of     " + SOURCE + "     Equals   " + s));
			} 


		}

	}
